/*
 * Stand-in for the uni-app runtime: the container a component sits in. The plugin only passes it
 * on.
 */
package io.dcloud.feature.uniapp.ui.component;

public class AbsVContainer {
}
