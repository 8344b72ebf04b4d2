package app.curve;

/** The item of the extra leading label record, which stands for the gap before the first layer. */
class LabelGap {
    LabelGap() {
    }
}
