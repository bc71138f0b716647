package contants;

public class ElectronicWalletComponent {
    /**
     * The string itself is the identifier, so only the constant's name may change freely.
     */
    public static final String QGPElectronicWalletComponent = "QGPElectronicWalletComponent";
}
