/*
 * Holds one MileageValueFunction in a final field, set once at construction.
 */
package mileage.listeners;

public final class MileageValueFunctionHolder {
    public final MileageValueFunction adapter;

    public MileageValueFunctionHolder(MileageValueFunction mileageValueFunction) {
        this.adapter = mileageValueFunction;
    }
}
