/*
 * Empty marker extending MarkerGroup, hence also a MarkerRoot.
 */
package app.hierarchy

interface MarkerNode : MarkerGroup
