package app.ui.widget;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Keeps input to digits and dots, at most two decimal places after an existing dot, and a value no
 * greater than Integer.MAX_VALUE.
 */
public class DecimalInputFilter implements InputFilter {
    private static final int MAX_VALUE = Integer.MAX_VALUE; // 最大输入值
    private static final int DECIMAL_DIGITS = 2; // 小数的位数
    private static final String DOT = "."; //"."
    private static final String ZERO = "0"; //0
    public Pattern pattern = Pattern.compile("([0-9]|\\.)*");


    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // 输入的值
        String sourceText = source.toString();
        //当前输入框原内容
        String destText = dest.toString();

        //source  输入框中输入的内容
        //start  输入框中输入的内容开始的坐标
        //end  输入框中输入的内容终止的坐标
        //dest  输入框中的原内容
        //dstart 输入原内容开始的坐标
        //dend 输入原内容终止的坐标

        //验证删除等按键
        if (TextUtils.isEmpty(sourceText)) {
            // Empty source means a deletion; returning "" lets it through unchanged.
            return "";
        }
        //对于开始输入或删除时，必须为数字
        Matcher matcher = pattern.matcher(source);

        //原内容中已经有 .
        if (destText.contains(DOT)) {
            if (!matcher.matches()) {
                return "";
            }

            // 如果之前已经输入过 . ，现在又输入了.，不允许输入第二个 .
            if (DOT.equals(source)) {
                return "";
            }

            // 如果之前的非删除动作已经输入了一个DOT "."，现在输入的不是DOT "."则判断小数位数
            //如果之前已经输入了小数点
            //判断之前是不是已经输入过一个小数了。
            int index = destText.indexOf(DOT);

            //源内容长度 - 小数开始的位置 > 规定的小数位  并且    小数开始的位置 比当前开始移动的坐标小
            //只适用于当前坐标 在小数点后的时候。 比较的其实是 当前坐标的位置与小数的位数长度  与  输入源的长度 的对比。
            if (destText.length() - index > DECIMAL_DIGITS && index < dstart) {
                return "";
            }
        } else {//如果之前没有输入过 . ，不允许在原内容为空时只输入 . 点
            if (!matcher.matches()) {
                return "";
            }


            //源内容为空，输入内容为 . ，
            if (DOT.equals(source) && TextUtils.isEmpty(destText)) {
                return "";
            }
        }

        //如果源内容的数字大于最大数
        double value;
        try {
            value = Double.parseDouble(destText + sourceText);
        } catch (NumberFormatException e) {
            return dest.subSequence(dstart, dend);
        }
        if (value > MAX_VALUE) {
            return dest.subSequence(dstart, dend);
        }

        //返回正常输入的值
        return source.subSequence(start, end);

    }

}
