/*
 * Splits text into segments around symbols, where a symbol is the text between a pair of '%'
 * characters. parseSymbols first collects the pairs in order with findNextSymbol, resuming after
 * each closing '%'. It then interleaves them with the plain text before, between and after them,
 * marking those plain pieces as non-symbols. containsSymbol is a separate quick test that only
 * counts '%' signs.
 */
package app.engine.symbol;

import android.text.TextUtils;

import com.dordeno.mobile.engine.model.effect.SymbolStringInfo;

import java.util.ArrayList;

public class SymbolStringParser {
    /**
     * Empty or null input gives an empty list; text with no complete pair gives one plain segment
     * covering all of it.
     */
    public static ArrayList<SymbolStringInfo> parseSymbols(String oriStr) {

        ArrayList<SymbolStringInfo> symbolStringList = new ArrayList<SymbolStringInfo>();
        if (TextUtils.isEmpty(oriStr)) {
            return symbolStringList;
        }
        ArrayList<SymbolStringInfo> conjunctionStringList = new ArrayList<SymbolStringInfo>();
        int start = 0;
        int oriStrLen = oriStr.length();
        // Each found pair moves start past its closing '%'; a lone trailing '%' makes
        // findNextSymbol return null and ends the scan, leaving that '%' inside plain text.
        while (start < oriStrLen) {
            SymbolStringInfo symbolStringInfo = findNextSymbol(oriStr, start);
            if (symbolStringInfo == null) {
                break;
            }
            start = symbolStringInfo.getmEndPSPosInOriString() + 1;
            conjunctionStringList.add(symbolStringInfo);
        }
        if (conjunctionStringList.size() > 0) {
            int plainTextStart = 0;
            // Example "a%x%b": the pair at 1 and 3 yields plain "a" [0,1], then symbol "x" [1,3],
            // then plain "b" with start 3 and end 5.
            for (int i = 0; i < conjunctionStringList.size(); i++) {
                SymbolStringInfo curSymbolStringInfo = conjunctionStringList.get(i);
                if (curSymbolStringInfo != null) {
                    if (curSymbolStringInfo.getmStartPSPosInOriString() > plainTextStart) {
                        String plainString = oriStr.substring(plainTextStart, curSymbolStringInfo.getmStartPSPosInOriString());
                        SymbolStringInfo paramInfo = new SymbolStringInfo();
                        paramInfo.setmStartPSPosInOriString(plainTextStart);
                        paramInfo.setmEndPSPosInOriString(curSymbolStringInfo.getmStartPSPosInOriString());
                        paramInfo.setmSymbolString(plainString);
                        paramInfo.setSymbolStr(false);
                        symbolStringList.add(paramInfo);
                    }
                    symbolStringList.add(curSymbolStringInfo);
                    if (i == conjunctionStringList.size() - 1) {
                        if (curSymbolStringInfo.getmEndPSPosInOriString() + 1 < oriStrLen) {
                            String plainString = oriStr.substring(curSymbolStringInfo.getmEndPSPosInOriString() + 1, oriStrLen);
                            SymbolStringInfo paramInfo = new SymbolStringInfo();
                            // The trailing plain segment records the closing '%' index as its
                            // start, while its text begins one character after it.
                            paramInfo.setmStartPSPosInOriString(curSymbolStringInfo.getmEndPSPosInOriString());
                            paramInfo.setmEndPSPosInOriString(oriStrLen);
                            paramInfo.setmSymbolString(plainString);
                            paramInfo.setSymbolStr(false);
                            symbolStringList.add(paramInfo);
                        }
                    } else {
                        // The next plain segment begins right after this symbol's closing '%';
                        // adjacent pairs such as "%a%%b%" leave no plain piece between them.
                        plainTextStart = curSymbolStringInfo.getmEndPSPosInOriString() + 1;
                    }
                }
            }
        } else {
            SymbolStringInfo paramInfo = new SymbolStringInfo();
            paramInfo.setmStartPSPosInOriString(0);
            paramInfo.setmEndPSPosInOriString(oriStrLen);
            paramInfo.setmSymbolString(oriStr);
            paramInfo.setSymbolStr(false);
            symbolStringList.add(paramInfo);
        }
        return symbolStringList;
    }

    /**
     * Counts every '%' and returns true only for an even, nonzero count: "%a%" gives true, while
     * "%a" and "a" give false. So "%a%b%" is false here, although parseSymbols finds "a" in it.
     */
    public static boolean containsSymbol(String src) {
        if (null == src)
            return false;
        int i = 0;
        int startIndex = 0;
        while (-1 != (startIndex = src.indexOf("%", startIndex)))
        {
            i++;
            startIndex++;
        }
        if(i % 2 == 1)
        {
            return false;
        }
        if(i == 0)
        {
            return false;
        }else {
            return true;
        }
    }

    /**
     * Searches from off for the next two '%' signs. The result holds their indices and the text
     * between them, which is empty for "%%". Returns null for a null string or when fewer than two
     * '%' remain.
     */
    public static SymbolStringInfo findNextSymbol(String str, int off) {
        SymbolStringInfo symbolStringInfo = null;
        if (str == null) {
            return null;
        }
        int fistPosition = str.indexOf("%", off);

        if (-1 == fistPosition) {
            return null;
        }
        int secondPosition = str.indexOf("%", fistPosition + 1);

        if (-1 == secondPosition || secondPosition <= fistPosition) {
            return null;
        }
        symbolStringInfo = new SymbolStringInfo();
        symbolStringInfo.setmStartPSPosInOriString(fistPosition);
        symbolStringInfo.setmEndPSPosInOriString(secondPosition);
        symbolStringInfo.setmSymbolString(str.substring(fistPosition + 1, secondPosition));
        return symbolStringInfo;
    }
}
