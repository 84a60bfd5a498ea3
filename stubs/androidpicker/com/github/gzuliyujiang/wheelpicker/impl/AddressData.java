// Stand-in for AndroidPicker's bundled region data (the library is not served here): a small list of
// Chinese provinces, each with a few cities and their districts, for the AddressPicker.
package com.github.gzuliyujiang.wheelpicker.impl;

import com.github.gzuliyujiang.wheelpicker.entity.CityEntity;
import com.github.gzuliyujiang.wheelpicker.entity.CountyEntity;
import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class AddressData {

    /** Each row: province, then "city:district,district,…" for each of its cities. */
    private static final String[][] REGIONS = {
            {"北京市", "北京市:东城区,西城区,朝阳区,海淀区"},
            {"上海市", "上海市:黄浦区,徐汇区,浦东新区"},
            {"广东省", "广州市:越秀区,海珠区,天河区", "深圳市:福田区,南山区,宝安区"},
            {"浙江省", "杭州市:上城区,西湖区,滨江区", "宁波市:海曙区,江北区,鄞州区"},
            {"江苏省", "南京市:玄武区,秦淮区,鼓楼区", "苏州市:姑苏区,吴中区,虎丘区"},
            {"四川省", "成都市:锦江区,青羊区,武侯区", "绵阳市:涪城区,游仙区"},
    };

    private static List<ProvinceEntity> provinces;

    private AddressData() {
    }

    /** The provinces, in the order above. */
    public static synchronized List<ProvinceEntity> provinces() {
        if (provinces == null) {
            List<ProvinceEntity> list = new ArrayList<>();
            for (String[] region : REGIONS) {
                List<CityEntity> cities = new ArrayList<>();
                for (int i = 1; i < region.length; i++) {
                    String[] cityAndCounties = region[i].split(":", 2);
                    List<CountyEntity> counties = new ArrayList<>();
                    for (String county : cityAndCounties[1].split(",")) {
                        counties.add(new CountyEntity(county));
                    }
                    cities.add(new CityEntity(cityAndCounties[0], counties));
                }
                list.add(new ProvinceEntity(region[0], cities));
            }
            provinces = Collections.unmodifiableList(list);
        }
        return provinces;
    }
}
