package org.veltaza.util.genericstore.data;

/** The interface of AttributeDateValueDO. */
public interface AttributeDateValueDOI {
}
