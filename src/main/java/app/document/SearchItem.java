/*
 * Serializable value object for one document entry: a file name, title, optional link and optional
 * description, all plain mutable fields with getters and setters.
 */
package app.document;

import java.io.BufferedWriter;
import java.io.Serializable;
import java.nio.ByteBuffer;
import java.nio.ReadOnlyBufferException;

@SuppressWarnings("WeakerAccess")
public class SearchItem implements Serializable {

    public static final String KEY_TITLE = "title";
    public static final String KEY_LINK = "link";
    public static final String KEY_FILE_NAME = "fileName";
    public static final String KEY_DESC = "desc";

    protected UnknownError error;
    private String title;
    private String link;
    private String description;
    private String fileName;

    /**
     * Leaves every field null; set a title before the item is shown in the list, because the
     * adapter's section labels read its first character.
     */
    public SearchItem() {
    }

    /**
     * Leaves the description null, which makes the list adapter hide the description row; a
     * non-null link makes a tap in that adapter go to onLinkClick instead of onItemClick.
     */
    public SearchItem(String fileName, String title, String link) {
        this.fileName = fileName;
        this.title = title;
        this.link = link;
    }

    private ByteBuffer getByteBuffer() {
        return null;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    protected ReadOnlyBufferException getBufferException() {
        return null;
    }

    protected BufferedWriter getWriter() {
        return null;
    }
}
