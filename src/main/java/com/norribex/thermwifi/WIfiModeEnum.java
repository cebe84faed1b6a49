package com.norribex.thermwifi;

public enum WIfiModeEnum {


    /**
     * Not an access point state; returned when the reported code matches none of 10 to 14.
     */
    None,
    /** Wi-Fi AP is currently being disabled. The state will change to {@link #DISABLED} if
     * it finishes successfully.
     *
     */
    DISABLING,
    /** Wi-Fi AP is disabled.
     *
     */
    DISABLED,
    /** Wi-Fi AP is currently being enabled. The state will change to {@link #ENABLED} if
     * it finishes successfully.
     *
     */
    ENABLING,

    /** Wi-Fi AP is enabled.
     *
     */
    ENABLED,

    /** Wi-Fi AP is in a failed state. This state will occur when an error occurs during
     * enabling or disabling
     *
     */
    FAILED


}
