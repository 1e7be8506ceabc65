package org.veltaza.util.genericstore.data;

/** The interface of AttributeStringValueDO. */
public interface AttributeStringValueDOI {
}
