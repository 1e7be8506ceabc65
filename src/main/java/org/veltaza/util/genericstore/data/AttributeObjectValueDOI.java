package org.veltaza.util.genericstore.data;

/** The interface of AttributeObjectValueDO. */
public interface AttributeObjectValueDOI {
}
