package layout;

/**
 * Has no methods.
 */
interface TokenLike {
}
