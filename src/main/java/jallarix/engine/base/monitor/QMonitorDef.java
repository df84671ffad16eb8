/*
 * Bit-flag constants for log filtering: a long mask per engine module and an int mask per log
 * level. Each value sets one bit, so flags combine with bitwise OR and are tested with AND against
 * a mask.
 */
package jallarix.engine.base.monitor;

/**
 * 日志常量定义
 */
public class QMonitorDef {

    // model对应的value值

    public static final long MODULE_NONE                = 0x0000000000000000L;
    /**
     * Uses the sign bit, so this value is negative as a long; test it with (mask & MODULE_COMMON)
     * != 0 rather than by comparing with zero.
     */
    public static final long MODULE_COMMON              = 0x8000000000000000L;
    public static final long MODULE_PLAYER              = 0x0000000000000001L;
    public static final long MODULE_MEDIAFILE           = 0x0000000000000002L;
    public static final long MODULE_MEDIACODEC          = 0x0000000000000004L;
    public static final long MODULE_RECORDER            = 0x0000000000000008L;
    public static final long MODULE_CAMERA              = 0x0000000000000010L;
    public static final long MODULE_EFFECT              = 0x0000000000000020L;
    public static final long MODULE_CLIP                = 0x0000000000000040L;
    public static final long MODULE_TRACK               = 0x0000000000000080L;
    public static final long MODULE_STREAM              = 0x0000000000000100L;
    public static final long MODULE_XML                 = 0x0000000000000200L;
    public static final long MODULE_RENDERENGINE        = 0x0000000000000400L;
    public static final long MODULE_SESSION             = 0x0000000000000800L;
    public static final long MODULE_COMPOSER            = 0x0000000000001000L;
    public static final long MODULE_FRAMEREADER         = 0x0000000000002000L;
    public static final long MODULE_TOOLBOX             = 0x0000000000004000L;
    public static final long MODULE_TEXT                = 0x0000000000008000L;
    public static final long MOUDLE_FACTORY             = 0x0000000000010000L;
    public static final long MOUDLE_AV                  = 0x0000000000020000L;
    public static final long MOUDLE_CAPTURE             = 0x0000000000040000L;
    public static final long MUDULE_UTILS_INTERNAL      = 0x4000000000000000L;
    /**
     * Equals the OR of every module above: 0x7FFFF covers bits 0x1 through 0x40000, and the top C
     * adds MODULE_COMMON and MUDULE_UTILS_INTERNAL.
     */
    public static final long MODULE_ALL                 = 0xC00000000007FFFFL;


    // level对应的value值
    public static final int LOG_LEVEL_NONE      = 0x00;
    public static final int LOG_LEVEL_I         = 0x01;
    public static final int LOG_LEVEL_D         = 0x02;
    public static final int LOG_LEVEL_E         = 0x04;
    public static final int LOG_LEVEL_T         = 0x10;
    public static final int LOG_LEVEL_B         = 0x08;
    /**
     * 1+2+4+8+16 = 0x1F enables all five levels; LOG_LEVEL_T holds a higher bit than LOG_LEVEL_B.
     */
    public static final int LOG_LEVEL_ALL       = 0x1F;


}
