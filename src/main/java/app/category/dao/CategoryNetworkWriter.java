/*
 * Declares operations on CategoryNetworkGroup records: single and bulk insert, update, delete by
 * entity, id or category, paged and per-category reads, and findBounds taking an id and four ints.
 */
package app.category.dao;

import java.util.List;

import entity.CategoryNetworkGroup;

public interface CategoryNetworkWriter {

    void insert(CategoryNetworkGroup group);

    CategoryNetworkGroup findBounds(String networkId, int anchorX, int anchorY, int latMin, int latMax);

    List findByCategory(String categoryId);

    void deleteByCategory(String categoryId);

    List findPage(int offset, int limit);

    void deleteById(long id);

    void insertAll(List networks);

    void update(CategoryNetworkGroup network);

    void delete(CategoryNetworkGroup network);
}
