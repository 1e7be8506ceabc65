package org.veltaza.util.genericstore.data;

/** The interface of GenericObjectDO. */
public interface GenericObjectDOI {
}
