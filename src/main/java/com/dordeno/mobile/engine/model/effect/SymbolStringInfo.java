package com.dordeno.mobile.engine.model.effect;

/**
 * A placeholder symbol found in a subtitle text: the symbol and where it sits in the text.
 */
public class SymbolStringInfo {
    private String mSymbolString;
    private int mStartPSPosInOriString;
    private int mEndPSPosInOriString;
    private boolean symbolStr;

    public String getmSymbolString() {
        return mSymbolString;
    }

    public void setmSymbolString(String symbolString) {
        this.mSymbolString = symbolString;
    }

    public int getmStartPSPosInOriString() {
        return mStartPSPosInOriString;
    }

    public void setmStartPSPosInOriString(int pos) {
        this.mStartPSPosInOriString = pos;
    }

    public int getmEndPSPosInOriString() {
        return mEndPSPosInOriString;
    }

    public void setmEndPSPosInOriString(int pos) {
        this.mEndPSPosInOriString = pos;
    }

    public boolean isSymbolStr() {
        return symbolStr;
    }

    public void setSymbolStr(boolean symbolStr) {
        this.symbolStr = symbolStr;
    }
}
