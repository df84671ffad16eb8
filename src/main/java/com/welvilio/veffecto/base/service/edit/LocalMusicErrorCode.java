/*
 * Enumerates local music failure codes, with Normal as the no-failure default.
 */
package com.welvilio.veffecto.base.service.edit;

public enum LocalMusicErrorCode {

    Normal,

    // 创建文件夹失败
    CreateFolderFail,

    // 目标路径文件未找到
    TargetFileNotFound,

    // 目标文件不存在
    TargetNotExist
}
