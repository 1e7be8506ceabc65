package org.veltaza.util.genericstore.data;

/** The interface of EnumTypeDefinitionDO. */
public interface EnumTypeDefinitionDOI {
}
