package org.veltaza.util.genericstore.data;

/** The interface of AttributeEnumValueDO. */
public interface AttributeEnumValueDOI {
}
