package app.calculator.keyboard;

/**
 * Supplies the labels shown on a key.
 */
interface KeyLabelSource {

    /**
     * Retrieve the label set for a single key id.
     *
     * @param requestedKeyId R.id.* constant identifying the button
     * @return associated {@link ButtonLabel} instance
     */
    ButtonLabel getButtonLabels(int requestedKeyId);
}
