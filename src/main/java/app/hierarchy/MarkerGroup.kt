/*
 * Memberless marker interface that places its implementers under MarkerRoot.
 */
package app.hierarchy

interface MarkerGroup : MarkerRoot
