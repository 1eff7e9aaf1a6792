package appscope;

/**
 * Marker type with no members: a component that holds only the app component ({@link app.di.ScopeHolder}).
 */
public interface ScopeAware {}
