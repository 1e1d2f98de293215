package org.selnorel.core.cache;

/**
 * 缓存实现类的基类: a design's cache attribute names a class that extends this.
 *
 */
public abstract class AbstractCache {

}
