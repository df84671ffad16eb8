/*
 * Carries a model's version, platform and accuracy values alongside dft-prefixed counterparts. It
 * is tagged with the AI type fixed at construction.
 */
package com.dordeno.mobile.component.common;

/**
 * @data 模型的建议值信息，对于一个模块使用的配置参数，并给所有用户一个建议值，接入请注意使用
 */
public class ModelSuggestInfo {
    public String modelVersion;
    public int platformType;
    public int accuracyType;
    public int dftPlatformType;
    public int dftAccuracyType;
    public String dftModelVersion;
    public int aiType;

    public ModelSuggestInfo(int type){
        aiType = type;
    }
}
