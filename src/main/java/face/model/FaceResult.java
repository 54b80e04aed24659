/*
 * Gson model of a face analysis response: a result string, a file name, and faces that each hold a
 * score and a tree of points.
 */
package face.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FaceResult {

    @SerializedName("faceList")
    public List<FaceData> faceList;
    @SerializedName("result")
    public String result;
    @SerializedName("babyFileName")
    public String babyFileName;


    public static class FaceData {
        @SerializedName("nodeList")
        public List<Node> nodeList;
        @SerializedName("score")
        public float score;
    }

    public static class Node {
        @SerializedName("x")
        public float x;
        @SerializedName("y")
        public float y;
        /**
         * Stroke.collectNodeStrokes iterates this list without a null check, so leaf nodes need an
         * empty list here.
         */
        @SerializedName("nodeList")
        public List<Node> nodeList;
    }

}
