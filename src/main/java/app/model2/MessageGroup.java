package app.model2;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A node of the formula tree: one or more string resources (a title, then for a formula its
 * statement) and the groups under it. Its help document is the asset
 * help/&lt;entry name of the first resource&gt;.xml.
 */
public class MessageGroup {
    private final int[] resourceIds;
    private final ArrayList<MessageGroup> children;

    public MessageGroup(int[] resourceIds, MessageGroup... children) {
        this.resourceIds = resourceIds;
        this.children = new ArrayList<>(Arrays.asList(children));
    }

    /**
     * The texts of the resources, joined by a space.
     */
    public String resolveText(Context context) {
        StringBuilder text = new StringBuilder();
        for (int id : resourceIds) {
            if (text.length() > 0) text.append(' ');
            text.append(context.getString(id));
        }
        return text.toString();
    }

    public List<MessageGroup> getChildren() {
        return children;
    }

    public int getFirstResourceId() {
        return resourceIds[0];
    }
}
