/*
 * Contract for anything that can supply a Title on request.
 */
package app.setup;

public interface HasTitle {
    Title getTitle();
}
