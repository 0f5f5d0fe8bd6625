/*
 * Plain holder for one bundled photo. Other classes fill it, and the main screen reads it to show,
 * share, save or set the photo as wallpaper; it has no behaviour beyond its getters and setters.
 */
package auc.visorimagenesgraciosas1.Models;

/**
 * One photo of the raw resources: its resource id, name, android.resource path, position and file
 * extension.
 */
public class MyPhoto {

    private int id;
    private String name;
    private String pathraw;
    private int index;
    private String extension;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPathraw() {
        return pathraw;
    }

    public void setPathraw(String pathraw) {
        this.pathraw = pathraw;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getExtension() {
        return extension;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }
}
