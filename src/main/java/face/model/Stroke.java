/*
 * Turns a FaceResult point tree into straight-line strokes for progressive drawing. collectStrokes
 * clears the list and walks each root depth-first, adding one stroke per parent-child edge, with
 * the edge's depth as its level. partialPath then gives the leading part of a stroke for a
 * progress value, reusing one Path per stroke.
 */
package face.model;

import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.Point;

import java.util.List;

public class Stroke {
    public PathMeasure pathMeasure;
    public Path segmentPath;
    public int level;
    public Point startPoint;

    public Stroke(int level, FaceResult.Node n1, FaceResult.Node n2) {
        this.level = level;
        final Path path = new Path();
        path.moveTo(n1.x, n1.y);
        path.lineTo(n2.x, n2.y);
        pathMeasure = new PathMeasure();
        // forceClosed false keeps the measured length to the single line; true would add the
        // closing edge back.
        pathMeasure.setPath(path, false);
        this.segmentPath = new Path();
        // The int cast truncates the start coordinates toward zero.
        startPoint = new Point((int) n1.x, (int) n1.y);

    }

    public static void collectStrokes(final FaceResult.FaceData faceData, List<Stroke> strokes) {
        strokes.clear();
        // A root node gets no stroke of its own; only the edges to its children are added, at
        // level 0.
        for (FaceResult.Node n : faceData.nodeList) {
            collectNodeStrokes(strokes,n,0);
        }
    }

    // Returns the leading part of the stroke, progress being a fraction of its length.
    public Path partialPath(float progress) {
        segmentPath.reset();
        // startWithMoveTo true starts the segment at the stroke's first point; for example,
        // progress 0.5 on a 40-pixel line gives its first 20 pixels. The same Path object is
        // returned each time, so the next call overwrites it.
        pathMeasure.getSegment(0, progress * pathMeasure.getLength(), segmentPath, true);
        return segmentPath;
    }

    public int getLevel() {
        return level;
    }

    public Point getStartPoint() {
        return startPoint;
    }

    // Adds a stroke from the node to each child, recursing with the next level.
    public static void collectNodeStrokes(List<Stroke> strokes, FaceResult.Node node, int level) {
        for (FaceResult.Node n : node.nodeList) {
            strokes.add(new Stroke(level, node, n));
            collectNodeStrokes(strokes, n, level + 1);
        }
    }

}
