/*
 * Reduces a raw hardware description to a chip name such as SDM845 or KIRIN970 by searching for
 * vendor prefixes followed by digits. parseChipName chooses one of two prefix sets by whether the
 * text contains QUALCOMM TECHNOLOGIES, tries each matcher in a fixed order and stops at the first
 * hit. Every matcher does a case-insensitive regex search and returns the input from the match
 * start to its end, or null. Text with no match comes back unchanged.
 */
package ai.model.download.algo;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ChipNameParser {

    /**
     * Input must be non-null, since contains is called on it directly. The QUALCOMM TECHNOLOGIES
     * check is case-sensitive, unlike the matchers; DeviceInfo uppercases all its sources before
     * calling. Example: "QUALCOMM TECHNOLOGIES, INC SDM845" fails MSM, then SDM finds "SDM845",
     * which is returned.
     */
    public static String parseChipName(String originChipName) {


//    高通(QCOM) 麒麟(kirin) Exynos(三星) MTK（联发科）HiSilicon（海思）
//    MSM SDM SM
//    Kirin
//    Exynos
//    Mtk
//    Hi
        String chipName = null;

        if (originChipName.contains("QUALCOMM TECHNOLOGIES")) {
            //高通
            chipName = matchMsm(originChipName);
            // MSM is tried before SM because the SM pattern also matches inside MSM text. With the
            // order reversed, "MSM8996" would yield "SM8996".
            if (chipName == null) {
                chipName = matchSdm(originChipName);
            }
            if (chipName == null) {
                chipName = matchSm(originChipName);
            }

            if (chipName != null) {
                return chipName;
            }
        } else {

            // Non-Qualcomm text is tried against Kirin, Hi, Exynos and MT in that order. A string
            // holding two of these prefixes yields the one earlier in this list.
            chipName = matchKirin(originChipName);
            if (chipName == null) {
                chipName = matchHi(originChipName);
            }
            if (chipName == null) {
                chipName = matchExynos(originChipName);
            }
            if (chipName == null) {
                chipName = matchMt(originChipName);
            }

            if (chipName != null) {
                return chipName;
            }
        }

        // Reached when no matcher hits, so unknown chips keep their original spelling.
        return originChipName;
    }

    /**
     * Matches HI only when digits follow directly, e.g. "HI3660"; "HISILICON" alone gives null.
     * The result keeps everything after the match, so "HI3660 REV2" comes back whole.
     */
    public static String matchHi(String input) {
        Pattern pattern = Pattern.compile("(?i)HI([0-9]+)");
        Matcher matcher = pattern.matcher(input);
        if (matcher.find()) {
            try {
                int start = matcher.start();
                return input.substring(start);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    public static String matchMsm(String input) {
        Pattern pattern = Pattern.compile("(?i)MSM([0-9]+)");
        Matcher matcher = pattern.matcher(input);
        if (matcher.find()) {
            try {
                int start = matcher.start();
                return input.substring(start);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Needs digits right after MT, so "MT6765V" matches from MT onward and keeps the trailing
     * suffix.
     */
    public static String matchMt(String input) {
        Pattern pattern = Pattern.compile("(?i)MT([0-9]+)");
        Matcher matcher = pattern.matcher(input);
        if (matcher.find()) {
            try {
                int start = matcher.start();
                return input.substring(start);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    public static String matchSdm(String input) {
        Pattern pattern = Pattern.compile("(?i)SDM([0-9]+)");
        Matcher matcher = pattern.matcher(input);
        if (matcher.find()) {
            try {
                int start = matcher.start();
                return input.substring(start);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        return null;
    }


    public static String matchSm(String input) {
        Pattern pattern = Pattern.compile("(?i)SM([0-9]+)");
        Matcher matcher = pattern.matcher(input);
        if (matcher.find()) {
            try {
                int start = matcher.start();
                return input.substring(start);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    public static String matchExynos(String input) {
        Pattern pattern = Pattern.compile("(?i)EXYNOS([0-9]+)");
        Matcher matcher = pattern.matcher(input);
        if (matcher.find()) {
            try {
                int start = matcher.start();
                return input.substring(start);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * A space between KIRIN and the number, as in "KIRIN 970", does not match.
     */
    public static String matchKirin(String input) {
        Pattern pattern = Pattern.compile("(?i)KIRIN([0-9]+)");
        Matcher matcher = pattern.matcher(input);
        if (matcher.find()) {
            try {
                int start = matcher.start();
                return input.substring(start);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        return null;
    }
}
