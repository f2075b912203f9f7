/*
 * Formats amounts and rounds doubles through BigDecimal.
 */
package com.dallaro.createyouth.common.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class NumberUtils {

    /**
     * 金额（万元）：满一万显示为“亿”，否则显示为“万”，如 25000 -> "2.5亿"、800 -> "800万"
     */
    public static String amountConversion(int amount) {
        if (Math.abs(amount) >= 10000) {
            // Division by 10000 is always exact, e.g. 12345 gives 1.2345亿.
            return BigDecimal.valueOf(amount).divide(BigDecimal.valueOf(10000)).stripTrailingZeros().toPlainString() + "亿";
        }
        return amount + "万";
    }

    /**
     * 保留 scale 位小数，halfUp 为 true 时四舍五入，否则直接舍去
     */
    public static double formatNumber(double number, int scale, boolean halfUp) {
        // RoundingMode.DOWN truncates toward zero: 2.349 with scale 2 gives 2.34, or 2.35 with
        // halfUp.
        return BigDecimal.valueOf(number).setScale(scale, halfUp ? RoundingMode.HALF_UP : RoundingMode.DOWN).doubleValue();
    }
}
