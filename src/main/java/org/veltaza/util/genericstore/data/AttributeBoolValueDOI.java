package org.veltaza.util.genericstore.data;

/** The interface of AttributeBoolValueDO. */
public interface AttributeBoolValueDOI {
}
