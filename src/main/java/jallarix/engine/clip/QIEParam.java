/*
 * Holds an image-edit parameter as a type code plus an untyped payload, which for the motion type
 * is a QMotion with start and end rectangles; getType tells the caller how to cast getParam.
 */
package jallarix.engine.clip;

import jallarix.utils.QRect;

/**
 * 图像编辑参数类
 */
public class QIEParam {

    public static final int IE_PARAM_TYPE_NONE          = 0;
    public static final int IE_PARAM_TYPE_MOTION        = 1;

    /** motion动效相关参数类 */
    public class QMotion {
        public QRect start          = null;
        public QRect end            = null;

        /**
         * QMotion is non-static, so outside QIEParam it needs an enclosing instance, as in ie.new
         * QMotion().
         */
        public QMotion() {
            this.start  = null;
            this.end    = null;
        }

        public QMotion(QMotion param) {
            // A null source leaves both rectangles null; otherwise the same QRect objects are
            // shared.
            if(param != null) {
                this.start  = param.start;
                this.end    = param.end;
            }
        }

        public QRect getEnd() {
            return this.end;
        }

        public QRect getStart() {
            return this.start;
        }

        public void setEnd(QRect end) {
            this.end    = end;
        }

        public void setStart(QRect start) {
            this.start  = start;
        }
    }

    public int     type            = IE_PARAM_TYPE_NONE;
    public Object  param           = null;

    public QIEParam() {
        this.type   = IE_PARAM_TYPE_NONE;
        this.param  = null;
    }

    public Object getParam() {
        return this.param;
    }

    public int getType() {
        return this.type;
    }

    /**
     *  设置图像编辑参数
     * @param type 参数类型
     * @param param 对应参数类型的参数类
     */
    public void setParam(int type, Object param) {

        // Stored before any check, so the type changes even when the payload is cleared or not
        // kept.
        this.type   = type;

        if(param == null) {
            this.param  = null;
            return;
        }

        // Only a QMotion under the motion type is kept, as a new copy; any other combination
        // leaves the earlier param unchanged.
        if(type == IE_PARAM_TYPE_MOTION) {
            if(param instanceof  QMotion) {
                QMotion motion = (QMotion) param;
                this.param  = new QMotion(motion);
            }
        }
    }
};
