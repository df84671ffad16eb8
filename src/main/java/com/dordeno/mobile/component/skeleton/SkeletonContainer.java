/*
 * Holds detected skeletons: a count and an array of SkeletonInfo, each with a point count and an
 * array of typed, scored points.
 */
package com.dordeno.mobile.component.skeleton;

public class SkeletonContainer {
    public int count;
    public SkeletonInfo[] skeletonInfos;

    public static class SkeletonInfo {
        public int pointCount;
        public SkeletonPoint[] skeletons;
    }

    public static class SkeletonPoint {
        public int type;    //点类型
        public int ix;    //点x轴坐标，相对图像左上角定义为原点
        public int iy;    //点y轴坐标，相对图像左上角定义为原点
        public int score; //点置信度
    }
}
