/*
 * Gson model of four lists of fortune sentences. buildFortuneItems turns a NameItem's four scores
 * into titled items in the order Love, Wealth, Career, Health, picking one sentence per score.
 */
package face.model;

import com.google.gson.annotations.SerializedName;

import app.util2.ListUtils;

import java.util.ArrayList;
import java.util.List;

public class FortuneText {
    @SerializedName("career")
    public List<String> career;
    @SerializedName("health")
    public List<String> health;
    @SerializedName("wealth")
    public List<String> wealth;
    @SerializedName("love")
    public List<String> love;

    public List<TitledContentItem> buildFortuneItems(NameItem nameItem) {
        List<TitledContentItem> items = new ArrayList<>();
        items.add(new TitledContentItem("Love", pickSentence(love, nameItem.getLoveScore())));
        items.add(new TitledContentItem("Wealth", pickSentence(wealth, nameItem.getWealthScore())));
        items.add(new TitledContentItem("Career", pickSentence(career, nameItem.getCareerScore())));
        items.add(new TitledContentItem("Health", pickSentence(health, nameItem.getHealthScore())));
        return items;
    }

    public final String pickSentence(List<String> sentences, int colorValue) {
        // When ListUtils.isEmpty holds, the result is an empty string and the modulo below is
        // skipped.
        if(ListUtils.isEmpty(sentences)){
            return "";
        }
        // The score modulo the list size picks the sentence, so a given name always gets the same
        // one; for example, score 83 with 5 sentences gives index 3.
        int index = colorValue % sentences.size();
        return sentences.get(index);
    }
}
