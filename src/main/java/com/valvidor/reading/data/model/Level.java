/*
 * Plain value object for a level with an id, a name, an int image value and a passage count. Only
 * passageCount has a setter, and the empty constructor leaves name null and the numbers at 0.
 */
package com.valvidor.reading.data.model;

public class Level {

    private int levelId;
    private String name;
    private int image;
    private int passageCount;

    public int getImage() {
        return image;
    }

    public int getLevelId() {
        return levelId;
    }

    public String getName() {
        return name;
    }

    public int getPassageCount() {
        return passageCount;
    }

    public void setPassageCount(int passageCount) {
        this.passageCount = passageCount;
    }

    public Level() {}

    public Level(int levelId, String levelName, int levelImageId, int passageCount) {
        this.levelId = levelId;
        name = levelName;
        image = levelImageId;
        this.passageCount = passageCount;
    }
}
