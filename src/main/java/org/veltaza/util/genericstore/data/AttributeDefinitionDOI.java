package org.veltaza.util.genericstore.data;

/** The interface of AttributeDefinitionDO. */
public interface AttributeDefinitionDOI {
}
