package crypto

/** A key whose id keyIdHex shows. */
interface Key
