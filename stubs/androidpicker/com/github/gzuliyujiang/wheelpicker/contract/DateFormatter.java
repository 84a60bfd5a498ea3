// Stand-in for AndroidPicker's DateFormatter (the library is not served here): the text of each
// entry in the year, month and day wheels.
package com.github.gzuliyujiang.wheelpicker.contract;

public interface DateFormatter {
    String formatYear(int year);

    String formatMonth(int month);

    String formatDay(int day);
}
