/*
 * Declares storage operations for category-to-network-item links: single and bulk insert, paged
 * and per-category reads, per-category count and delete, a lookup by both keys, and an observable
 * per-category list.
 */
package app.category.dao;

import androidx.lifecycle.LiveData;

import java.util.List;

import entity.CategoryNetworkItem;

public interface CategoryNetworkDao {
    void insertAll(List categoryNetworkItemList);

    List findPage(int offset, int limit);

    List findByCategory(String categoryId);

    void deleteByCategory(String categoryId);

    void insert(CategoryNetworkItem categoryNetworkItem);

    long countByCategory(String categoryId);

    CategoryNetworkItem findByCategoryAndNetworkItem(String categoryId, String networkItemId);

    LiveData observeByCategory(String categoryId);

}
