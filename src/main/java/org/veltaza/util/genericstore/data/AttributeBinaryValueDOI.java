package org.veltaza.util.genericstore.data;

/** The interface of AttributeBinaryValueDO. */
public interface AttributeBinaryValueDOI {
}
