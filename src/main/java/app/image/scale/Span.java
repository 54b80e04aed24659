/*
 * Declares a final range type with location and length getters.
 */
package app.image.scale;

/**
 * 区间范围（表示起始坐标和长度）
 */
public final class Span {

    public final int getLength() {
        throw null;
    }

    public final int getLocation() {
        throw null;
    }

}
