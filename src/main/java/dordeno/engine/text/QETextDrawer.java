/*
 * Lays out a string into per-line and per-glyph records, then draws those glyphs into an ARGB
 * bitmap that this object owns, or turns their outlines into sampled contour points. A typical
 * sequence is setSize to create the bitmap and canvas, setFont and setText to choose the
 * typefaces, string and size, and doMeasure to fill mLinesInfo and mGlyphsInfo. After that,
 * setGlyphInfo gives each glyph a baseline origin, and drawFillStroke or drawGlyphs paints them.
 * fetchPathAt and drawGlyphPathAt sample glyph outlines into mPathCache, which has one slot per
 * glyph index. mPaint is shared by every method, so its size, typeface, style, colour and mask
 * filter carry over from one call to the next.
 */
package dordeno.engine.text;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.EmbossMaskFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Build;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import java.io.File;
import java.text.Bidi;
import java.text.BreakIterator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

public class QETextDrawer {

    /**
     * One glyph produced by doMeasure. codeRange is the slice of mTextStr that is drawn, and
     * contextRange is the whole unit it came from, used as the shaping context in drawTextRun.
     * texRect holds the glyph's horizontal extent and its line's vertical band. shiftX and shiftY
     * are the baseline origin used when drawing.
     */
    public static class QEGlyphInfo {
        public QERange codeRange = new QERange(0, 0);
        public QERange contextRange = new QERange(0, 0);
        public float ascent = 0.0f;
        public float descent = 0.0f;
        public QERect pathPad = new QERect();
        /**
         * Holds mFontPath for type 1 glyphs and is empty for type 2; drawGlyphAt uses a non-empty
         * value to pick the custom typeface.
         */
        public String font = "";
        public float shiftX = 0.0f;
        public float shiftY = 0.0f;
        public QERect texRect = new QERect();
        public String text = "";
        public boolean isRtl = false;
        /**
         * 1 marks ordinary text and 2 marks a unit with an empty outline; drawGlyphs tests it
         * against a bit mask, so a mask of 3 draws both kinds.
         */
        public int type = 1;
        /**
         * drawGlyphs skips any glyph whose repeat is above zero.
         */
        public int repeat = 0;
    }

    /**
     * One sample taken along a glyph contour by PathMeasure.getPosTan: pos is the point and tan
     * the tangent there. The class is non-static, so instances belong to a QETextDrawer.
     */
    public class PathPoint {
        public float[] pos = new float[2];
        public float[] tan = new float[2];
    }

    /**
     * One laid-out line. texRect.t and texRect.b give its vertical band and texRect.r its total
     * advance. range indexes into mGlyphsInfo, not into the string.
     */
    public static class QELineInfo {
        public QERect texRect = new QERect();
        public QERange range = new QERange(0, 0);
        public float ascent = 0.0f;
    }

    /**
     * A half-open span; the end is begin + length.
     */
    public static class QERange {
        public int begin;
        public int length;

        public QERange(int index, int count) {
            this.begin = index;
            this.length = count;
        }
    }

    /**
     * Edges are stored as given, so width() or height() comes out negative when r < l or b < t.
     */
    public static class QERect {
        public float b;
        public float l;
        public float r;
        public float t;

        public QERect() {
            this.l = 0.0f;
            this.r = 0.0f;
            this.t = 0.0f;
            this.b = 0.0f;
        }

        public QERect(float left, float top, float right, float bottom) {
            setValues(left, top, right, bottom);
        }

        public float height() {
            return this.b - this.t;
        }

        public void setValues(float left, float top, float right, float bottom) {
            this.l = left;
            this.r = right;
            this.t = top;
            this.b = bottom;
        }

        public float width() {
            return this.r - this.l;
        }
    }

    public static class QSize {
        public float x = 0.0f;
        public float y = 0.0f;

        public QSize() {
        }

        public QSize(float cx, float cy) {
            this.x = cx;
            this.y = cy;
        }
    }

    /**
     * Draws into mBitmap; set by setSize and nulled by clear. Only drawColor, saveState and
     * loadState check it for null.
     */
    public Canvas mCanvas;
    public Bitmap mBitmap;
    public TextPaint mPaint;
    public Typeface mDefaultType;
    public Typeface mCustomType;
    /**
     * Every codeRange and contextRange stored in mGlyphsInfo indexes this string, so doMeasure
     * must run again after setText changes it.
     */
    public String mTextStr = "";
    public String mFontPath = "";
    /**
     * Set by setText to 1 when the text holds an Arabic right-to-left code point, otherwise 0.
     */
    public int mStringRight2Left = 0;
    /**
     * Filled by splitWord; the offsets are relative to the text passed there, not to mTextStr.
     */
    public QERange[] mWordRanges = new QERange[0];
    public QEGlyphInfo[] mGlyphsInfo = new QEGlyphInfo[0];
    public QELineInfo[] mLinesInfo = new QELineInfo[0];
    /**
     * One slot per glyph index. A filled slot is an Object[] of float[] contours, each storing
     * four floats per point: x, y, tangent x and tangent y. The array is replaced, and so emptied,
     * whenever its length differs from mGlyphsInfo.length.
     */
    public Object[] mPathCache = new Object[0];

    /**
     * Both typefaces start as the plain default face, and the text size starts at 20 px until
     * setText or doMeasure changes it.
     */
    public QETextDrawer() {
        this.mPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG | Paint.SUBPIXEL_TEXT_FLAG);
        Typeface defaultFace = createFaceByStyle(Typeface.DEFAULT, Typeface.NORMAL);
        this.mDefaultType = defaultFace;
        this.mCustomType = defaultFace;
        this.mPaint.setTextSize(20.0f);
        this.mPaint.setTypeface(this.mDefaultType);
    }

    /**
     * Recycles the bitmap if it is not already recycled, so the caller must not draw with it or
     * read it afterwards.
     */
    public static void debugBitmap(Bitmap bmp, String info) {
        String message = "debugBitmap() > info: " + info;
        if (!bmp.isRecycled()) {
            bmp.recycle();
        }
    }

    /**
     * Draws the glyph's codeRange with its baseline at (tx, ty), always onto mCanvas. Sizes up to
     * 256 px are drawn directly. Larger glyphs are rendered at 256 px into a temporary bitmap and
     * scaled up, and the paint's text size is restored afterwards.
     */
    public void drawScaledGlyph(TextPaint paint, Canvas canvas, float tx, float ty, String text, QEGlyphInfo glyphInfo) {
        Bitmap bitmap;
        float textsize = paint.getTextSize();
        QERange range = glyphInfo.codeRange;
        int glyphBegin = range.begin;
        int glyphEnd = glyphBegin + range.length;
        float x0;
        float y0;
        float x1;
        float y1;
        QERect rect;
        float pad;
        // Example: at 512 px the factor is 2 and the margin is 256. Take texRect (0, 0, 300, 600),
        // a zero pathPad and ascent 480. The bounds relative to the baseline are (-256, -736, 556,
        // 376), which divide to (-128, -368, 278, 188). That gives a 406 x 556 bitmap with the
        // text drawn at (128, 368).
        if (textsize > 256.0f) {
            // Large glyphs are drawn at 256px into a temporary bitmap and scaled up onto the canvas.
            float factor = textsize / 256.0f;
            paint.setTextSize(256.0f);
            QERect bound = new QERect();
            QERect texRect = glyphInfo.texRect;
            float x_ = texRect.l;
            float y_ = texRect.t;
            float h_ = glyphInfo.ascent;
            rect = glyphInfo.pathPad;
            pad = textsize * 0.5f;
            x0 = (x_ + rect.l) - pad;
            y0 = (y_ + rect.t) - pad;
            x1 = ((texRect.width() + x0) + rect.width()) + (2.0f * pad);
            y1 = ((texRect.height() + y0) + rect.height()) + (2.0f * pad);
            // The box is expressed relative to the glyph's baseline origin (texRect.l, texRect.t +
            // ascent), so that point maps to (0, 0) before the scale down.
            bound.setValues(x0 - x_, y0 - (y_ + h_), x1 - x_, y1 - (y_ + h_));
            bound.l /= factor;
            bound.r /= factor;
            bound.t /= factor;
            bound.b /= factor;
            bitmap = Bitmap.createBitmap((int) Math.ceil(bound.width()), (int) Math.ceil(bound.height()), Bitmap.Config.ARGB_8888);
            new Canvas(bitmap).drawText(text, glyphBegin, glyphEnd, -bound.l, -bound.t, paint);
            paint.setTextSize(textsize);
            Matrix matrix = new Matrix();
            // The order matters: shift the bitmap so the baseline sits at the origin, scale by the
            // factor, then move it to (tx, ty). In the example, bitmap point (128, 368) lands
            // exactly on (tx, ty).
            matrix.postTranslate(bound.l, bound.t);
            matrix.postScale(factor, factor);
            matrix.postTranslate(tx, ty);
            this.mCanvas.drawBitmap(bitmap, matrix, paint);
            if (!bitmap.isRecycled()) {
                bitmap.recycle();
            }
        } else {
            this.mCanvas.drawText(text, glyphBegin, glyphEnd, tx, ty, paint);
        }
    }

    /**
     * Checks whether the cross product of (p1 - p0) and (p2 - p1) is below 0.001 in magnitude. The
     * threshold is absolute, so the result depends on scale. Example: (0,0), (2,0), (4,0.0001)
     * gives 0.0002, so the points count as collinear. Repeated points also count.
     */
    public boolean isCollinear(PathPoint p0, PathPoint p1, PathPoint p2) {
        float[] p1Pos = p1.pos;
        float[] p0Pos = p0.pos;
        float x1_x0 = p1Pos[0] - p0Pos[0];
        float x2_x1 = p2.pos[0] - p1Pos[0];
        float y1_y0 = p1Pos[1] - p0Pos[1];
        if (Math.abs((x1_x0 * (p2.pos[1] - p1Pos[1])) - (x2_x1 * y1_y0)) < 0.001f) {
            return true;
        }
        return false;
    }

    /**
     * After this call the paint is null, so every method that touches mPaint throws
     * NullPointerException. finalize calls it as well.
     */
    public void clear() {
        this.mPaint = null;
        this.mCustomType = null;
        this.mDefaultType = null;
        this.mCanvas = null;
        Bitmap bitmap = this.mBitmap;
        if (bitmap != null) {
            if (!bitmap.isRecycled()) {
                this.mBitmap.recycle();
            }
            this.mBitmap = null;
        }
    }

    /**
     * Removes any filter that setEmbossFilter installed.
     */
    public void clearFilter() {
        this.mPaint.setMaskFilter(null);
    }

    /**
     * NORMAL returns the face unchanged; any other style falls back to the given face when
     * Typeface.create returns null.
     */
    public Typeface createFaceByStyle(Typeface typFc, int style) {
        Typeface typeFace;
        if (style == Typeface.NORMAL) {
            return typFc;
        }
        Typeface styledFace = Typeface.create(typFc, style);
        if (styledFace != null) {
            typeFace = styledFace;
        } else {
            typeFace = typFc;
        }
        return typeFace;
    }

    /**
     * Always returns 0. Null or empty text returns early and leaves the previous line and glyph
     * arrays in place. Each line is split into bidi runs and then into units, and each unit
     * becomes one glyph per char on API 23 and above. Emoji-like units, and every unit below API
     * 23, become a single glyph.
     */
    public int doMeasure(float fontsize) {
        int rtlParagraph;
        int glyphType;
        if (nullEmpty(this.mTextStr)) {
            return 0;
        }
        this.mPaint.setTextSize(fontsize);
        this.mPaint.setTypeface(this.mCustomType);
        Paint.FontMetrics metric = this.mPaint.getFontMetrics();
        // Example: top -24, bottom 6 and leading 0 give height 30, ascent 24 and descent 6, so
        // line i spans y from 30i to 30i + 30.
        float height = Math.abs(metric.bottom) + Math.abs(metric.top) + Math.abs(metric.leading);
        float ascent = Math.abs(metric.top);
        float descent = Math.abs(metric.bottom + metric.leading);
        // With a layout width of 100000, lines break at newlines and only wrap when a line is
        // wider than that.
        StaticLayout staticLayout = new StaticLayout(this.mTextStr, this.mPaint, 100000, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false);
        int nLines = staticLayout.getLineCount();
        boolean isR2L = false;
        this.mLinesInfo = new QELineInfo[nLines];
        for (int i = 0; i < nLines; i++) {
            this.mLinesInfo[i] = new QELineInfo();
        }
        List<QEGlyphInfo> validInfoList = new ArrayList<>();
        List<String> uniqueText = new ArrayList<>();
        float lowerY = 0.0f;
        int line_i = 0;
        while (line_i < nLines) {
            int begin = staticLayout.getLineStart(line_i);
            int end = staticLayout.getLineEnd(line_i);
            ArrayList<QERange> line_ranges = getLineRange(this.mTextStr.substring(begin, end), 0, begin);
            // In a right-to-left paragraph, the units are reversed so they run from the left. A
            // trailing "\n" stays last, for example [a, b, c, \n] becomes [c, b, a, \n]. isR2L
            // keeps that case for the glyph count at the end of the line.
            if (Layout.DIR_RIGHT_TO_LEFT == staticLayout.getParagraphDirection(line_i)) {
                rtlParagraph = 1;
            } else {
                rtlParagraph = 0;
            }
            if (rtlParagraph != 0 && line_ranges.size() > 0) {
                int last_i = line_ranges.size() - 1;
                QERange lastRange = line_ranges.get(last_i);
                String lastRangeText = this.mTextStr.substring(lastRange.begin, lastRange.begin + lastRange.length);
                isR2L = lastRangeText.equals("\n");
                if (line_ranges.size() > 1) {
                    if (isR2L) {
                        // Keep the trailing line break at the end of the reversed line.
                        QERange lastUnit = line_ranges.remove(last_i);
                        Collections.reverse(line_ranges);
                        line_ranges.add(lastUnit);
                    } else {
                        Collections.reverse(line_ranges);
                    }
                }
            } else {
                isR2L = false;
            }
            QELineInfo lineInfo = this.mLinesInfo[line_i];
            QERange line_info_range = new QERange(begin, end - begin);
            lineInfo.ascent = ascent;
            lineInfo.texRect.l = 0.0f;
            lineInfo.texRect.r = 0.0f;
            lineInfo.texRect.t = lowerY;
            float lowerY2 = lowerY + height;
            lineInfo.texRect.b = lowerY2;
            List<QEGlyphInfo> lineList = new ArrayList<>();
            Iterator<QERange> it = line_ranges.iterator();
            float shiftX = 0.0f;
            while (it.hasNext()) {
                QERange unitRange = it.next();
                String unit_text = this.mTextStr.substring(unitRange.begin, unitRange.begin + unitRange.length);
                // Tested with whatever typeface mPaint holds at that moment. Units marked as type
                // 2 are then measured with the default face, and all other units with the custom
                // face.
                if (isEmoji(this.mPaint, unit_text, 0, unit_text.length())) {
                    glyphType = 2;
                } else {
                    glyphType = 1;
                }
                float unitWidth = 0.0f;
                if (glyphType == 2) {
                    this.mPaint.setTypeface(this.mDefaultType);
                } else {
                    this.mPaint.setTypeface(this.mCustomType);
                }
                // Arabic units are placed from the right. shiftX jumps past the whole unit first
                // and its glyphs fill leftwards from that edge. Other units advance shiftX after
                // their glyphs are placed.
                int ret_r2l = isR2LArabic(unit_text);
                if (!unit_text.equals("\n")) {
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                        unitWidth = this.mPaint.measureText(unit_text, 0, unitRange.length);
                    } else {
                        unitWidth = this.mPaint.getRunAdvance(unit_text, 0, unitRange.length, 0, unitRange.length, ret_r2l > 0, unitRange.length);
                    }
                }
                if (ret_r2l > 0) {
                    shiftX += unitWidth;
                }
                List<QEGlyphInfo> unitList = new ArrayList<>();
                float bRunAdvance = 0.0f;
                float glyphX = shiftX;
                // The per-glyph loop splits by UTF-16 index, so a surrogate pair becomes two
                // glyphs here. Type 2 units and every unit below API 23 take one pass covering the
                // whole unit, then stop at the break below.
                for (int sysGlyph_i = 0; sysGlyph_i < unitRange.length; sysGlyph_i++) {
                    int this_begin = unitRange.begin + sysGlyph_i;
                    int this_end = unitRange.begin + sysGlyph_i + 1;
                    if (glyphType == 2 || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                        this_begin = unitRange.begin;
                        this_end = this_begin + unitRange.length;
                    }
                    QEGlyphInfo glyphInfo = new QEGlyphInfo();
                    glyphInfo.type = glyphType;
                    glyphInfo.ascent = ascent;
                    glyphInfo.descent = descent;
                    // All glyphs of a unit share the same contextRange object.
                    glyphInfo.contextRange = unitRange;
                    glyphInfo.codeRange.begin = this_begin;
                    glyphInfo.codeRange.length = this_end - this_begin;
                    glyphInfo.isRtl = ret_r2l > 0;
                    glyphInfo.texRect = new QERect(0.0f, lineInfo.texRect.t, 0.0f, lineInfo.texRect.b);
                    if (glyphType == 2) {
                        glyphInfo.font = "";
                    } else {
                        glyphInfo.font = this.mFontPath;
                    }
                    glyphInfo.text = this.mTextStr.substring(this_begin, this_end);
                    // uniqueText gathers every glyph text across all lines. When a right-to-left
                    // glyph's text already appears there, it gets a count suffix: a third "x"
                    // becomes "x(3)". Drawing uses codeRange, so the suffix affects only the text
                    // field.
                    uniqueText.add(glyphInfo.text);
                    if (glyphInfo.isRtl) {
                        int freq = Collections.frequency(uniqueText, glyphInfo.text);
                        if (freq > 1) {
                            glyphInfo.text += String.format(Locale.getDefault(), "(%d)", Integer.valueOf(freq));
                        }
                    }
                    int aRunEnd = sysGlyph_i + 1;
                    if (glyphType == 2) {
                        aRunEnd = unitRange.length;
                    }
                    // The cumulative advance from the unit start to aRunEnd. Each glyph's width is
                    // the difference from the previous value; for example, totals of 10 then 22
                    // give widths of 10 and 12.
                    float aRunAdvance = Build.VERSION.SDK_INT < Build.VERSION_CODES.M ? this.mPaint.measureText(unit_text, 0, unitRange.length) : this.mPaint.getRunAdvance(unit_text, 0, unitRange.length, 0, unitRange.length, ret_r2l > 0, aRunEnd);
                    float aRunWidth = aRunAdvance - bRunAdvance;
                    bRunAdvance = aRunAdvance;
                    if (glyphInfo.text.contentEquals("\n") && line_info_range.length > 1) {
                        lineInfo.texRect.r -= aRunWidth;
                    } else if (ret_r2l > 0) {
                        glyphInfo.texRect.r = glyphX;
                        QERect glyphRect = glyphInfo.texRect;
                        float right = glyphRect.r;
                        glyphRect.l = right - aRunWidth;
                        glyphX = right - aRunWidth;
                    } else {
                        glyphInfo.texRect.l = glyphX;
                        glyphX += aRunWidth;
                        glyphInfo.texRect.r = glyphX;
                    }
                    // pathPad compares ink with the advance box. l is the ink's left offset, and r
                    // is how far the ink runs past the advance. t is how far the ink top sits
                    // below the font top, and b is how far the ink bottom sits from the font
                    // bottom.
                    Rect aRect = new Rect();
                    this.mPaint.getTextBounds(this.mTextStr, this_begin, this_end, aRect);
                    QERect pathPad = glyphInfo.pathPad;
                    pathPad.l = aRect.left;
                    pathPad.r = aRect.right - aRunWidth;
                    pathPad.t = aRect.top - metric.top;
                    pathPad.b = aRect.bottom - metric.bottom;
                    if (ret_r2l > 0) {
                        unitList.add(0, glyphInfo);
                    } else {
                        unitList.add(glyphInfo);
                    }
                    if (glyphType == 2 || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                        break;
                    }
                }
                lineList.addAll(unitList);
                if (ret_r2l == 0) {
                    shiftX += unitWidth;
                }
            }
            // begin is the index of the line's first glyph in mGlyphsInfo. For a right-to-left
            // line ending in "\n", that newline glyph is stored but not counted in the line's
            // length.
            if (isR2L) {
                lineInfo.range = new QERange(validInfoList.size(), lineList.size() - 1);
            } else {
                lineInfo.range = new QERange(validInfoList.size(), lineList.size());
            }
            validInfoList.addAll(lineList);
            // texRect.r ends up as the line's total advance, with l left at 0.
            lineInfo.texRect.r = shiftX;
            line_i++;
            lowerY = lowerY2;
        }
        this.mGlyphsInfo = new QEGlyphInfo[validInfoList.size()];
        validInfoList.toArray(this.mGlyphsInfo);
        return 0;
    }

    /**
     * CLEAR mode erases the whole canvas to transparent whatever color is passed. Returns -1 when
     * there is no canvas.
     */
    public int drawColor(int color) {
        Canvas canvas = this.mCanvas;
        if (canvas == null) {
            return -1;
        }
        canvas.drawColor(color, PorterDuff.Mode.CLEAR);
        return 0;
    }

    /**
     * stroke_width is relative to the font size: 0.05 at 40 px gives a 2 px stroke. drawBorder > 0
     * draws outlines only, otherwise the glyphs are filled and thickened by the stroke. typeMask
     * selects glyph types as in drawGlyphs.
     */
    public int drawFillStroke(int color, float stroke_width, int drawBorder, int typeMask) {
        float fontsize = this.mPaint.getTextSize();
        if (drawBorder > 0) {
            this.mPaint.setStyle(Paint.Style.STROKE);
        } else {
            this.mPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        }
        this.mPaint.setStrokeJoin(Paint.Join.ROUND);
        this.mPaint.setStrokeCap(Paint.Cap.BUTT);
        this.mPaint.setStrokeWidth(stroke_width * fontsize);
        this.mPaint.setColor(color);
        drawGlyphs(this.mPaint, typeMask);
        return 0;
    }

    /**
     * Draws the glyph without bidi context, using mPaint's current size, style and color. The
     * index is not range-checked, so a bad index throws.
     */
    public int drawGlyphAt(int index, float tx, float ty) {
        QEGlyphInfo glyphInfo = this.mGlyphsInfo[index];
        if (glyphInfo.font.length() > 0) {
            this.mPaint.setTypeface(this.mCustomType);
        } else {
            this.mPaint.setTypeface(this.mDefaultType);
        }
        QERange range = glyphInfo.codeRange;
        this.mCanvas.drawText(this.mTextStr, range.begin, range.begin + range.length, tx, ty, this.mPaint);
        return 0;
    }

    /**
     * Turns the cached samples into a closed polygon per contour. With n points, lines run to
     * points 1 through n-1 and, through the modulo, back to point 0. Contours with fewer than 3
     * points are skipped. The fill is solid white, and mPaint keeps that style and color
     * afterwards.
     */
    public int drawGlyphPathAt(int index, float tx, float ty) {
        int c_Size = this.mPathCache.length;
        QEGlyphInfo[] qEGlyphInfoArr = this.mGlyphsInfo;
        if (c_Size != qEGlyphInfoArr.length) {
            this.mPathCache = new Object[qEGlyphInfoArr.length];
        }
        if (this.mPathCache[index] == null) {
            fetchPathAt(index);
        }
        Object[] mContours = (Object[]) this.mPathCache[index];
        Path mPath = new Path();
        int numberOfContours = mContours.length;
        for (int contourIndex = 0; contourIndex < numberOfContours; contourIndex++) {
            float[] mPoints = (float[]) mContours[contourIndex];
            int numberOfPoints = mPoints.length / 4;
            if (numberOfPoints >= 3) {
                Path mSubPath = new Path();
                mSubPath.moveTo(mPoints[0], mPoints[1]);
                for (int pointIndex = 1; pointIndex <= numberOfPoints; pointIndex++) {
                    mSubPath.lineTo(mPoints[(pointIndex % numberOfPoints) * 4], mPoints[((pointIndex % numberOfPoints) * 4) + 1]);
                }
                mPath.addPath(mSubPath);
            }
        }
        Matrix mMatrix = new Matrix();
        mMatrix.postTranslate(tx, ty);
        mPath.transform(mMatrix);
        this.mPaint.setStyle(Paint.Style.FILL);
        this.mPaint.setColor(Color.WHITE);
        this.mCanvas.drawPath(mPath, this.mPaint);
        return 0;
    }

    /**
     * Skips null glyphs, types outside typeMask and repeated glyphs. Type 2 goes through
     * drawScaledGlyph with the default face. On API 23 and above, text uses drawTextRun with its
     * unit as context, so shaping across glyph boundaries matches the whole unit.
     */
    public void drawGlyphs(TextPaint paint, int typeMask) {
        paint.setTypeface(this.mCustomType);
        for (QEGlyphInfo glyphInfo : this.mGlyphsInfo) {
            if (!(glyphInfo == null || (glyphInfo.type & typeMask) == 0 || glyphInfo.repeat > 0)) {
                paint.setTypeface(glyphInfo.type == 2 ? this.mDefaultType : this.mCustomType);
                if (glyphInfo.type == 2) {
                    drawScaledGlyph(paint, this.mCanvas, glyphInfo.shiftX, glyphInfo.shiftY, this.mTextStr, glyphInfo);
                } else {
                    QERange range = glyphInfo.codeRange;
                    int consolidateBegin = range.begin;
                    int consolidateEnd = consolidateBegin + range.length;
                    QERange contextRange = glyphInfo.contextRange;
                    int contextBegin = contextRange.begin;
                    int contextEnd = contextBegin + contextRange.length;
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                        this.mCanvas.drawText(this.mTextStr, consolidateBegin, consolidateEnd, glyphInfo.shiftX, glyphInfo.shiftY, paint);
                    } else {
                        this.mCanvas.drawTextRun(this.mTextStr, consolidateBegin, consolidateEnd, contextBegin, contextEnd, glyphInfo.shiftX, glyphInfo.shiftY, glyphInfo.isRtl, paint);
                    }
                }
            }
        }
    }

    /**
     * Outlines the glyph at the origin with mPaint's current size and typeface, and stores the
     * result in mPathCache[index]. Each contour is sampled every 2 px of arc length, and middle
     * points on straight stretches are dropped. Returns -1 when the index is out of range or the
     * record is null.
     */
    public int fetchPathAt(int index) {
        if (index < 0 || index >= this.mGlyphsInfo.length) {
            return -1;
        }
        if (this.mPathCache.length != this.mGlyphsInfo.length) {
            this.mPathCache = new Object[this.mGlyphsInfo.length];
        }
        QEGlyphInfo glyphInfo = this.mGlyphsInfo[index];
        if (glyphInfo == null) {
            return -1;
        }
        QERange range = glyphInfo.codeRange;
        int glyphBegin = range.begin;
        int glyphEnd = glyphBegin + range.length;
        Path path = new Path();
        this.mPaint.getTextPath(this.mTextStr, glyphBegin, glyphEnd, 0.0f, 0.0f, path);
        PathMeasure measure = new PathMeasure(path, false);
        List<List<PathPoint>> mContours = new LinkedList<>();
        // PathMeasure starts on the first contour, so at least one list is always added, and an
        // empty path yields one empty contour.
        do {
            LinkedList<PathPoint> positions = new LinkedList<>();
            int segLen = 2;
            float mContourLength = measure.getLength();
            float curDistance = 0.0f;
            PathPoint previousPoint = null;
            PathPoint beforePrevPoint = null;
            while (curDistance < mContourLength) {
                PathPoint mPathPoint = new PathPoint();
                measure.getPosTan(curDistance, mPathPoint.pos, mPathPoint.tan);
                // Collinear samples replace the previous point instead of adding a new one.
                if (previousPoint == null || beforePrevPoint == null || !isCollinear(beforePrevPoint, previousPoint, mPathPoint)) {
                    positions.add(mPathPoint);
                } else {
                    positions.getLast().pos = mPathPoint.pos;
                    positions.getLast().tan = mPathPoint.tan;
                }
                beforePrevPoint = previousPoint;
                previousPoint = mPathPoint;
                // Samples lie strictly below the contour length, so the contour's end point is
                // never sampled itself.
                curDistance += ((float) segLen) * 1.0f;
            }
            mContours.add(positions);
        } while (measure.nextContour());
        // Flattens each contour into x, y, tangent x and tangent y per point, the layout that
        // drawGlyphPathAt reads back.
        Object[] v = mContours.toArray();
        Object[] mContourPoints = new Object[v.length];
        this.mPathCache[index] = mContourPoints;
        for (int contourIndex = 0; contourIndex < v.length; contourIndex++) {
            List<PathPoint> pathPoint = (List<PathPoint>) v[contourIndex];
            float[] mPoints = new float[(pathPoint.size() * 4)];
            int numberOfPoint = 0;
            for (PathPoint p : pathPoint) {
                mPoints[numberOfPoint * 4] = p.pos[0];
                mPoints[(numberOfPoint * 4) + 1] = p.pos[1];
                mPoints[(numberOfPoint * 4) + 2] = p.tan[0];
                mPoints[(numberOfPoint * 4) + 3] = p.tan[1];
                numberOfPoint++;
            }
            mContourPoints[contourIndex] = mPoints;
        }
        return 0;
    }

    @Override
    public void finalize() {
        clear();
    }

    /**
     * Text that needs bidi handling is cut into runs with a default left-to-right base, and each
     * run keeps its level. Other text is treated as one run at runLevel. Offsets become absolute
     * by adding startIndex: "abc" at startIndex 10 gives (10,1), (11,1) and (12,1).
     */
    public ArrayList<QERange> getLineRange(String lineStr, int runLevel, int startIndex) {
        ArrayList<QERange> lineList = new ArrayList<>();
        if (Bidi.requiresBidi(lineStr.toCharArray(), 0, lineStr.length())) {
            Bidi runBidi = new Bidi(lineStr, Bidi.DIRECTION_DEFAULT_LEFT_TO_RIGHT);
            int runCount = runBidi.getRunCount();
            for (int runIndex = 0; runIndex < runCount; runIndex++) {
                int runStart = runBidi.getRunStart(runIndex);
                int runLimit = runBidi.getRunLimit(runIndex);
                int bidiLevel = runBidi.getRunLevel(runIndex);
                String.format("getLineRange() > runStart %d runLimit %d runLevel %d", Integer.valueOf(runStart), Integer.valueOf(runLimit), Integer.valueOf(bidiLevel));
                lineList.addAll(getUnitRange(lineStr.substring(runStart, runLimit), bidiLevel, runStart + startIndex));
            }
        } else {
            lineList.addAll(getUnitRange(lineStr, runLevel, startIndex));
        }
        return lineList;
    }

    /**
     * Level 0 splits into characters (grapheme clusters); any other level splits at word
     * boundaries, with spaces and punctuation as their own segments. The ranges are contiguous and
     * cover the whole input, and an empty string gives an empty list.
     */
    public ArrayList<QERange> getUnitRange(String unitStr, int runLevel, int startIndex) {
        BreakIterator boundary;
        if (runLevel == 0) {
            boundary = BreakIterator.getCharacterInstance();
        } else {
            boundary = BreakIterator.getWordInstance();
        }
        ArrayList<QERange> unitList = new ArrayList<>();
        boundary.setText(unitStr);
        int start = boundary.first();
        for (int end = boundary.next(); BreakIterator.DONE != end; end = boundary.next()) {
            unitList.add(new QERange(start + startIndex, end - start));
            start = end;
        }
        return unitList;
    }

    /**
     * True only when the text's outline path is empty and it contains no space or newline, since
     * blank text also has an empty outline.
     */
    public boolean isEmoji(TextPaint paint, String text, int start, int end) {
        boolean is_empty_path;
        Path mPath = new Path();
        paint.getTextPath(text, start, end, 0.0f, 0.0f, mPath);
        boolean path_empty = mPath.isEmpty();
        if (path_empty && (text.contains(" ") || text.contains("\n"))) {
            is_empty_path = false;
        } else {
            is_empty_path = path_empty;
        }
        return is_empty_path;
    }

    /**
     * Walks code points, so surrogate pairs are read whole. Returns 1 at the first code point with
     * Arabic right-to-left directionality; other right-to-left classes and null give 0.
     */
    public int isR2LArabic(String unitStr) {
        if (unitStr == null) {
            return 0;
        }
        int length = unitStr.length();
        int idx = 0;
        int num_cp = unitStr.codePointCount(0, length);
        for (int k = 0; k < num_cp; k++) {
            int cur_cp = unitStr.codePointAt(idx);
            if (Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC == Character.getDirectionality(cur_cp)) {
                return 1;
            }
            idx += Character.charCount(cur_cp);
        }
        return 0;
    }

    /**
     * Restores the state pushed by saveState; both return -1 when there is no canvas.
     */
    public int loadState() {
        Canvas canvas = this.mCanvas;
        if (canvas == null) {
            return -1;
        }
        canvas.restore();
        return 0;
    }

    public boolean nullEmpty(String str) {
        if (str == null || str.length() == 0) {
            return true;
        }
        return false;
    }

    public int saveState() {
        Canvas canvas = this.mCanvas;
        if (canvas == null) {
            return -1;
        }
        canvas.save();
        return 0;
    }

    /**
     * The blur radius scales with the text size: size 40 and intensity 0.2 give 4, with a floor of
     * 0.0001. The light's x is negated, fGloss becomes the light's z, and specular is fixed at 10.
     * If construction throws, the previous filter stays.
     */
    public void setEmbossFilter(float fLightX, float fLightY, float fGloss, float fAmbient, float fSpecular, float fIntensity) {
        float offsetEmbossBlur = 0.5f * this.mPaint.getTextSize();
        float mfIntensity = Math.max(offsetEmbossBlur * fIntensity, 1.0E-4f);
        try {
            this.mPaint.setMaskFilter(new EmbossMaskFilter(new float[]{-fLightX, fLightY, fGloss}, fAmbient, 10.0f, mfIntensity));
        } catch (Exception e) {
            String message = "setEmbossFilter() > exception: " + e.getMessage();
        }
    }

    /**
     * An empty path, or a file that fails to load, falls back to the default face and clears
     * mFontPath. mDefaultType always takes the same style, so type 2 glyphs are styled too.
     */
    public int setFont(String fontPath, int style) {
        if (fontPath == null || fontPath.length() == 0) {
            this.mCustomType = createFaceByStyle(Typeface.DEFAULT, style);
            this.mFontPath = "";
        } else {
            String message = "setFont() > load font: " + fontPath;
            try {
                this.mCustomType = createFaceByStyle(Typeface.createFromFile(new File(fontPath)), style);
                this.mFontPath = fontPath;
            } catch (Exception e) {
                String error = "setFont() > loading font exception! " + e.getMessage();
                this.mCustomType = createFaceByStyle(Typeface.DEFAULT, style);
                this.mFontPath = "";
            }
        }
        this.mDefaultType = createFaceByStyle(Typeface.DEFAULT, style);
        return 0;
    }

    /**
     * Sets the baseline origin that drawGlyphs and drawScaledGlyph use. Returns -1 for an index
     * outside mGlyphsInfo.
     */
    public int setGlyphInfo(int index, float tx, float ty, int type) {
        if (index < 0 || index >= this.mGlyphsInfo.length) {
            return -1;
        }
        this.mGlyphsInfo[index].shiftX = tx;
        this.mGlyphsInfo[index].shiftY = ty;
        return 0;
    }

    /**
     * Returns -1 for a non-positive size. A matching size only clears the current bitmap.
     * Otherwise the old bitmap is released before the new one is allocated, so a failed allocation
     * returns -1 with both bitmap and canvas null.
     */
    public int setSize(int w, int h) {
        if (w <= 0 || h <= 0) {
            return -1;
        }
        Bitmap bitmap = this.mBitmap;
        if (bitmap != null && bitmap.getWidth() == w && this.mBitmap.getHeight() == h && this.mCanvas != null) {
            drawColor(Color.TRANSPARENT);
            return 0;
        }
        try {
            if (this.mBitmap != null) {
                this.mCanvas = null;
                if (!this.mBitmap.isRecycled()) {
                    this.mBitmap.recycle();
                }
                this.mBitmap = null;
            }
            Bitmap newBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            this.mBitmap = newBitmap;
            this.mCanvas = new Canvas(newBitmap);
            return 0;
        } catch (Exception | OutOfMemoryError e) {
            String message = "setSize() > exception: " + e.getMessage();
            return -1;
        }
    }

    /**
     * Does not lay anything out; doMeasure must run before the glyph arrays match the new text.
     */
    public int setText(String text, float fontsize) {
        this.mTextStr = text;
        this.mPaint.setTextSize(fontsize);
        this.mStringRight2Left = isR2LArabic(text);
        return 0;
    }

    /**
     * Word-boundary segments with offsets relative to text. Empty text returns early and keeps the
     * previous mWordRanges.
     */
    public int splitWord(String text) {
        ArrayList<QERange> unitRange = getUnitRange(text, 1, 0);
        int unit_num_glyphs = unitRange.size();
        if (unit_num_glyphs == 0) {
            return 0;
        }
        this.mWordRanges = new QERange[unit_num_glyphs];
        unitRange.toArray(this.mWordRanges);
        return 0;
    }

    /**
     * Removes leading, then trailing, repeated occurrences of trimBy: "ababXab" trimmed by "ab"
     * gives "X".
     */
    public String trimStringByString(String text, String trimBy) {
        int beginIndex = 0;
        int endIndex = text.length();
        while (text.substring(beginIndex, endIndex).startsWith(trimBy)) {
            beginIndex += trimBy.length();
        }
        while (text.substring(beginIndex, endIndex).endsWith(trimBy)) {
            endIndex -= trimBy.length();
        }
        return text.substring(beginIndex, endIndex);
    }
}
