/*
 * Plain value object for a category: an id, a name, an int image value and a passage count. Only
 * passageCount can change after construction, and the no-argument constructor leaves name null and
 * the numbers at 0.
 */
package com.valvidor.reading.data.model;

public class Category{

    private int categoryId;
    private String name;
    private int image;
    private int passageCount;

    public int getPassageCount() {
        return passageCount;
    }

    public void setPassageCount(int passageCount) {
        this.passageCount = passageCount;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public int getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public Category() {}

    public Category(int categoryId, String categoryName, int categoryImageId, int passageCount) {

        this.categoryId = categoryId;
        name = categoryName;
        image = categoryImageId;
        this.passageCount = passageCount;
    }

}
