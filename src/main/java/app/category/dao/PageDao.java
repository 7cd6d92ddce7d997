package app.category.dao;

import java.util.List;

import entity.Page;

/**
 * Access to page rows. A page is pending until uploaded; an uploaded page is stale and gets
 * evicted (marked, not removed).
 */
public interface PageDao {
    /** Pending pages, oldest first, at most limit. */
    List<Page> getPendingPages(int limit);

    void markUploaded(List<Long> ids);

    /** Number of evicted pages with an id up to cutoff. */
    long countEvicted(long cutoff);

    /** Number of stale (uploaded, not evicted) pages with an id up to cutoff. */
    long countStale(long cutoff);

    /** Stale pages, oldest first, at most limit. */
    List<Page> getStalePages(int limit);

    /** Evicts the page. */
    void deletePage(long id);

    /** Highest page id, or null without pages. */
    Long getLastId();
}
