/*
 * Stand-in for the host platform's form data model: the one call the library makes on it.
 */
package kd.bos.entity.datamodel;

public interface IDataModel {

    /**
     * Sets a field's value on the entry row at rowIndex.
     */
    void setValue(String name, Object value, int rowIndex);
}
