/*
 * Registers the app module's binding mapper with the merged mapper when constructed.
 */
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.renbero.speedometer.speedcamera.detector.DataBinderMapperImpl());
    }
}
