package org.veltaza.util.genericstore.data;

/** The interface of EnumValueDefinitionDO. */
public interface EnumValueDefinitionDOI {
}
