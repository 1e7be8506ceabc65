package org.veltaza.util.genericstore.data;

/** The interface of AttributeNumberValueDO. */
public interface AttributeNumberValueDOI {
}
