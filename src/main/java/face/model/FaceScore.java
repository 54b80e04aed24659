/*
 * Holds two overall scores and splits each into four random parts, pairing the A and B parts for
 * skin, eyes, nose and mouth.
 */
package face.model;

import java.util.Random;

public class FaceScore {
    public float scoreA;
    public float scoreB;

    public ScorePair skinScores;
    public ScorePair eyesScores;
    public ScorePair noseScores;
    public ScorePair mouthScores;


    public FaceScore(float scoreA, float scoreB) {
        this.scoreA = scoreA;
        this.scoreB = scoreB;

        int[] aArray = splitScore(scoreA);
        int[] bArray = splitScore(scoreB);

        skinScores = new ScorePair(aArray[0], bArray[0]);
        eyesScores = new ScorePair(aArray[1], bArray[1]);
        noseScores = new ScorePair(aArray[2], bArray[2]);
        mouthScores = new ScorePair(aArray[3], bArray[3]);
    }

    public boolean isScoreAHigher() {
        // A tie counts as A being higher.
        return scoreA >= scoreB;
    }
    public String formatScoreA(){
        // Math.round rounds halves up, so 79.5 becomes "80".
        return String.valueOf(Math.round(scoreA));
    }
    public String formatScoreB(){
        return String.valueOf(Math.round(scoreB));
    }

    // Splits the score into four random parts that add up to about four times the score.
    public final int[] splitScore(float score) {
        int[] result = new int[4];
        Random random = new Random();
        float sum = score * 4;
        for (int i = 0; i < 3; i++) {
            // Each of the first three parts aims at the remaining sum divided by the parts left,
            // and a random value is drawn within 15 of that aim, clamped to 0..100. nextInt
            // excludes max, so the value runs from min to max-1. Example: score 80 gives sum 320
            // and aim 80, so the part is drawn from 65 to 94. If it is 70, the next aim is
            // round(250/3) = 83.
            int avg = Math.round(sum / (4 - i));
            int min = Math.max(0, avg - 15);
            int max = Math.min(100, avg + 15);
            result[i] = min + random.nextInt(max - min);
            sum -= result[i];
        }
        // The last part takes whatever sum remains, cut to 100 at most.
        result[3] = Math.min(100, (int) sum);
        return result;
    }

    public static class ScorePair {
        public int scoreA;
        public int scoreB;
        public ScorePair(int scoreA, int scoreB) {
            this.scoreA = scoreA;
            this.scoreB = scoreB;
        }
    }



}
