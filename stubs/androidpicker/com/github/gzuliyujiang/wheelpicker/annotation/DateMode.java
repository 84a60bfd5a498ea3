// Stand-in for AndroidPicker's DateMode (the library is not served here): which date columns the
// date wheel shows, as int constants. Only year-month-day, the mode the app uses.
package com.github.gzuliyujiang.wheelpicker.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface DateMode {
    int YEAR_MONTH_DAY = 0;
}
