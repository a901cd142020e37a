/*
 * Memberless marker under MarkerRoot whose nested Entry is also a MarkerRoot.
 */
package app.hierarchy

interface MarkerSet : MarkerRoot {
    interface Entry : MarkerRoot
}
